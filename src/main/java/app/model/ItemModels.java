/*
 * Holds two data-binding row models as static nested classes, so neither needs an ItemModels
 * instance. Each value sits in its own ObservableField, so a view bound to that field updates
 * whenever it is set. Instances share no state.
 */
package app.model;

import android.graphics.drawable.GradientDrawable;

import androidx.databinding.ObservableField;

public class ItemModels {
    /**
     * Which fields are set depends on the constructor, and unset fields stay null.
     */
    public static class BadgeItem {
        public ObservableField<String> title = new ObservableField<>();
        public ObservableField<String> message = new ObservableField<>();
        public ObservableField<Integer> src = new ObservableField<>();
        /**
         * num stays null after the constructor that takes a GradientDrawable without a count,
         * until setTint is called, so a binding that reads it must allow null.
         */
        public ObservableField<Integer> num = new ObservableField<>();
        /**
         * bg stays null after the constructor that takes only ints for src and num, and nothing
         * later sets it, since setTint changes only num.
         */
        public ObservableField<GradientDrawable> bg = new ObservableField<>();

        /**
         * Leaves bg unset.
         */
        public BadgeItem(String title, String message, int src, int num) {
            this.title.set(title);
            this.message.set(message);
            this.src.set(src);
            this.num.set(num);
        }

        /**
         * Leaves num unset.
         */
        public BadgeItem(String title, String message, int src, GradientDrawable bg) {
            this.title.set(title);
            this.message.set(message);
            this.src.set(src);
            this.bg.set(bg);
        }

        /**
         * This is the only constructor that sets all five fields.
         */
        public BadgeItem(String title, String message, int src, GradientDrawable bg, int num) {
            this.title.set(title);
            this.message.set(message);
            this.src.set(src);
            this.bg.set(bg);
            this.num.set(num);
        }

        /**
         * Bound views update because num is observable.
         */
        public void setTint(int num) {
            // This writes num and leaves bg as it is; after the constructor without num, this is
            // the only place num gets a value.
            this.num.set(num);
        }
    }

    /**
     * A static nested class with all eight fields set in the constructor.
     */
    public static class ItemState {
        public ObservableField<Integer> src = new ObservableField<>();
        public ObservableField<String> title = new ObservableField<>();
        /**
         * Each has flag is stored apart from its value, and nothing here ties them together, so
         * tip, message and time keep whatever was passed even when their flag is false.
         */
        public ObservableField<Boolean> hasTip = new ObservableField<>();
        public ObservableField<String> tip = new ObservableField<>();
        public ObservableField<Boolean> hasMessage = new ObservableField<>();
        public ObservableField<String> message = new ObservableField<>();
        public ObservableField<Boolean> hasTime = new ObservableField<>();
        /**
         * time is boxed from the int argument, so unlike tip and message it is never null after
         * construction.
         */
        public ObservableField<Integer> time = new ObservableField<>();

        /**
         * Arguments go straight into their fields with no checks; tip or message is null only if
         * null is passed.
         */
        public ItemState(int src, String title, boolean hasTip, String tip, boolean hasMessage, String message, boolean hasTime, int time) {
            this.src.set(src);
            this.title.set(title);
            this.hasTip.set(hasTip);
            this.tip.set(tip);
            this.hasMessage.set(hasMessage);
            this.message.set(message);
            this.hasTime.set(hasTime);
            this.time.set(time);
        }

    }
}
