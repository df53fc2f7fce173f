package unnamed;

/**
 * The "load more" row at the end of a list that has a next page.
 */
public class LoadingItem implements IListItem
{
    public String text;

    public LoadingItem(String text)
    {
        this.text = text;
    }
}
