package app.holder;

/**
 * Posted by VideoAdActivity when it was opened from the home screen: whether the reward video
 * granted a credit, so the home screen refreshes its count.
 */
public class FlagHolder {
    private final boolean rewarded;

    public FlagHolder(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public boolean isRewarded() {
        return rewarded;
    }
}
