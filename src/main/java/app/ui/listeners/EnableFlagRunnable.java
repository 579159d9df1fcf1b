package app.ui.listeners;

public final class EnableFlagRunnable implements Runnable {
    public final CharacterLimitWatcher owner;

    public EnableFlagRunnable(CharacterLimitWatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Turns limitDialogAllowed back on for the watcher's activity when run.
        owner.activity.limitDialogAllowed = true;
    }
}
