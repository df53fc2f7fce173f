/*
 * A mutable key and value of strings. The action view passed in is not stored.
 */
package unnamed;

import cn.zhui.client3440073.view.ActionView;

public final class KeyValuePair
{
	public String key;
	public String value;

    public KeyValuePair(ActionView actionView, String key, String value)
    {
        this.key = key;
        this.value = value;
    }
}
