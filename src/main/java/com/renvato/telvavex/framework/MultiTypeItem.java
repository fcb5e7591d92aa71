package com.renvato.telvavex.framework;

/**
 * Items of a MultiType list that are not data: its header row and its footer row.
 */
public class MultiTypeItem {

    public static class Header extends MultiTypeItem {

        private final String headerText;

        public Header() {
            this(null);
        }

        public Header(String headerText) {
            this.headerText = headerText;
        }

        /**
         * Null when the header has no text.
         */
        public String getHeaderText() {
            return headerText;
        }
    }

    public static class Footer extends MultiTypeItem {
    }
}
