/*
 * Abstract base view holder that adapters extend for their own rows.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class RVAdaperHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
