/*
 * A list row holding a single check box. It inflates item_listitem_checkbox into itself and
 * exposes the box as a public field.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.ActionView;

public final class CheckBoxLayout
  extends LinearLayout
{

  public CheckBoxLayout(ActionView actionview, Context context)
  {
    super(context);
    inflate(context, R.layout.item_listitem_checkbox, this);
    checkBox = (CheckBox)findViewById(R.id.listitem_checkbox);
  }

  public CheckBox checkBox;
}
