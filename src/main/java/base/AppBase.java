package base;

/** Base of AppHolder, which holds the app's process-wide state in static fields. */
public class AppBase {
}
