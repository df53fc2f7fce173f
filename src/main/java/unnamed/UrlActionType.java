package unnamed;

/**
 * What a link inside a page asks for.
 */
public enum UrlActionType
{
    NONE, ACTION, ACTIONGROUP
}
