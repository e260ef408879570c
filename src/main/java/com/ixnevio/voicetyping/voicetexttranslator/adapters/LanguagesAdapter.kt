/*
 * Shows a searchable list of languages where one entry, matched by code, is shown with its radio
 * button checked. setList stores the complete list in fullList and displays it. The filter narrows
 * fullList by name and displays the result. A row tap records the language's code and nativeName,
 * rebinds every row so the checks follow the new code, then passes the model to
 * onLanguageSelected. Both selection fields start from BaseActivity's values when the adapter is
 * created.
 */
package com.ixnevio.voicetyping.voicetexttranslator.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixnevio.voicetyping.voicetexttranslator.databinding.ListItemLanguageBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.LanguageModel
import com.ixnevio.voicetyping.voicetexttranslator.ui.BaseActivity
import com.ixnevio.voicetyping.voicetexttranslator.utils.getLanguageFlag

import java.util.Locale

class LanguagesAdapter(
    private val onLanguageSelected: ((LanguageModel) -> Unit)
) : ListAdapter<LanguageModel, LanguagesAdapter.VH>(LanguageDiffCallback()), Filterable {

    /**
     * Called after each filter pass with true when no language matched, so the caller can react to
     * an empty search.
     */
    var onFilterResult: ((Boolean) -> Unit)? = null
    var selectedLanguage = BaseActivity.selectedLanguage
    var selectedLanguageName = BaseActivity.selectedLanguageName
    /**
     * Unfiltered source that every search runs against; the displayed list may be only a subset of
     * it.
     */
    private var fullList = listOf<LanguageModel>()

    /**
     * Lists must arrive here rather than through submitList directly, or later searches would
     * filter a stale fullList. Only selectedLanguage is refreshed from BaseActivity here, not
     * selectedLanguageName.
     */
    fun setList(newList: List<LanguageModel>) {
        selectedLanguage = BaseActivity.selectedLanguage
        fullList = newList
        submitList(newList)
    }

    inner class VH(private val binding: ListItemLanguageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(m: LanguageModel) {
            binding.root.context.getLanguageFlag(m.nativeName)?.let {
                binding.ivFlag.setImageResource(it)
            }
            binding.tvLanguageDialect.text = m.dialect
            binding.tvLanguage.text = m.name
            // Compares against selectedLanguage as it stands at bind time, which is why a tap has
            // to trigger a rebind.
            binding.rbLanguage.isChecked = selectedLanguage == m.code
            binding.cvLanguage.setOnClickListener {
                selectedLanguage = m.code
                selectedLanguageName = m.nativeName
                // DiffUtil reports no item changes on a selection change, so every row is rebound
                // to uncheck the old choice and check the new one.
                notifyDataSetChanged()
                onLanguageSelected.invoke(m)
            }
        }
    }

    private class LanguageDiffCallback : DiffUtil.ItemCallback<LanguageModel>() {
        /**
         * Rows are identified by code, so an item whose other fields change is updated in place
         * rather than moved.
         */
        override fun areItemsTheSame(oldItem: LanguageModel, newItem: LanguageModel): Boolean =
            oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: LanguageModel, newItem: LanguageModel): Boolean =
            oldItem == newItem

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes an empty query, which restores fullList.
                val query = constraint?.toString()?.lowercase(Locale.getDefault()).orEmpty()
                val filtered = if (query.isEmpty()) {
                    fullList
                } else {
                    // Only name is searched, not nativeName or dialect. For example, "eng" matches
                    // "English" but not a row whose name lacks that text.
                    fullList.filter { it.name.lowercase(Locale.getDefault()).contains(query) }
                }
                return FilterResults().apply { values = filtered }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                @Suppress("UNCHECKED_CAST")
                val newList = (results?.values as? List<LanguageModel>) ?: emptyList()
                submitList(newList)
                onFilterResult?.invoke(newList.isEmpty())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ListItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

}
