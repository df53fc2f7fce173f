/*
 * Click handler for the viewer menu's main entry that returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3440073.main;

final class MainClickListener
  implements View.OnClickListener
{
  private ViewerMenuAdapter adapter;

  MainClickListener(ViewerMenuAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, main.class);
    // CLEAR_TOP finishes the activities above an existing main instance. SINGLE_TOP hands the
    // intent to that instance instead of creating a new one.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.context.startActivity(intent);
  }
}
