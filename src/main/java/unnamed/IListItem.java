package unnamed;

import java.io.Serializable;

/**
 * A row of a weibo's lists: an entry (PersonInfo) or the "load more" row (LoadingItem).
 */
public interface IListItem extends Serializable
{
}
