package unnamed;

/**
 * Shows the tracking of the option switched to, once it has loaded.
 */
final class LogisticUpdateRunnable implements Runnable
{
    private LogisticFetchRunnable fetch;
    private LogisticResult result;

    LogisticUpdateRunnable(LogisticFetchRunnable fetch, LogisticResult result)
    {
        this.fetch = fetch;
        this.result = result;
    }

    public void run()
    {
        if (result.status.success)
            fetch.parent.view.showTracking(result);
    }
}
