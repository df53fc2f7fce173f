package unnamed;

import cn.zhui.client3440073.view.WeShopOrderCartView;

import java.io.Serializable;

/**
 * note starts as an empty string, so it is non-null unless reassigned.
 */
public final class OrderCartExtra implements Serializable
{
	public int		count;
	String			note	= "";
	
	public OrderCartExtra(WeShopOrderCartView owner)
	{
	}
	
	/** The count as shown, such as "x3", with the note after it. */
	public CharSequence format()
	{
		return "x" + count + note;
	}
}
