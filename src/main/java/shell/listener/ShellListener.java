/*
 * Empty marker interface; WeakListener takes one in its constructor.
 */
package shell.listener;

public interface ShellListener {
}
