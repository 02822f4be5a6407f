package app.holder;

/**
 * Marker event with no fields, so only its type carries meaning.
 */
public class LoginEvent {
    public LoginEvent() {
        super();
    }
}
