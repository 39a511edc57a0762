package shell.callback;

/**
 * What WeakListener is, for the shell runner; no member of it is called.
 */
public interface ShellCallback {
}
