package unnamed;

import cn.zhui.client3440073.view.WeShopOrderSubmitView;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Name and value pair held as strings. The owner argument is ignored.
 */
public final class AmountInfo implements Serializable
{
	public String	name;
	public String	value;
	
	public AmountInfo(WeShopOrderSubmitView owner)
	{
	}
	
	public AmountInfo(JSONObject node)
	{
		name = JsonNode.text(node, "name");
		value = JsonNode.text(node, "value");
	}
	
	/** The amount as shown, its name (such as a currency sign) before its value. */
	public String getDisplayText()
	{
		return name + value;
	}
}
