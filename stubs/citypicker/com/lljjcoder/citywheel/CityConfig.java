// Stand-in for CityPickerView (no registry serves it): a small working replacement written from
// this app's callers, with only the members they use.
package com.lljjcoder.citywheel;

import android.content.Context;

/** Picker settings. Only the title is used by this plain picker; the wheel styling is not. */
public class CityConfig {
    final Context context;
    final String title;

    private CityConfig(Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
    }

    public static class Builder {
        private final Context context;
        private String title;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder textColor(String color) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
