package app.billing;

// Callback with a single action to run
public interface Task2 {
	/**
	 * Takes and returns nothing, so any data must come from captured state.
	 */
	void execute();
}
