/*
 * Serializable record holding a shop name, a quantity and a title.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopOrderCartView;

import java.io.Serializable;

public final class CartShopInfo implements Serializable
{
	public String	shopName;
	public int		quantity;
	public String	title;
	
	public CartShopInfo(WeShopOrderCartView owner)
	{
	}
}
