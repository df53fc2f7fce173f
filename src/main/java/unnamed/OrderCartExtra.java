package unnamed;

import cn.zhui.client3440073.view.WeShopOrderCartView;

/**
 * note starts as an empty string, so it is non-null unless reassigned.
 */
public final class OrderCartExtra
{
	public int		count;
	String			note	= "";
	
	public OrderCartExtra(WeShopOrderCartView owner)
	{
	}
}
