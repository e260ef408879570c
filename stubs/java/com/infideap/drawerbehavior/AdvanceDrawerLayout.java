// Stand-in for the infideap drawer-behavior library (not served here): a DrawerLayout that keeps its settings, without their effects.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;
import androidx.drawerlayout.widget.DrawerLayout;
import java.util.HashMap;
import java.util.Map;

public class AdvanceDrawerLayout extends DrawerLayout {
  private final Map<String, Float> settings = new HashMap<>();

  public AdvanceDrawerLayout(Context context) {
    super(context);
  }

  public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setViewScale(int gravity, float percentage) {
    settings.put("scale" + gravity, percentage);
  }

  public void setRadius(int gravity, float radius) {
    settings.put("radius" + gravity, radius);
  }

  public void setViewElevation(int gravity, float elevation) {
    settings.put("elevation" + gravity, elevation);
  }
}
