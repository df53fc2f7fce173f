package unnamed;

import cn.zhui.client3440073.view.WeShopOrderSubmitView;

/**
 * Name and value pair held as strings. The owner argument is ignored.
 */
public final class AmountInfo
{
	public String	name;
	public String	value;
	
	public AmountInfo(WeShopOrderSubmitView owner)
	{
	}
}
