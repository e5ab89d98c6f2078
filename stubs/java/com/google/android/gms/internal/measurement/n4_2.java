// Stand-in for the measurement library's audience filter protos (obfuscated n4_2): the number
// filter d and the string filter f with the getters AudienceFilter reads. As in a proto, an unset
// string reads as "" and an unset enum as its unknown value.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;

public final class n4_2 {
    private n4_2() {
    }

    public static final class d {
        public enum b { UNKNOWN_COMPARISON_TYPE, LESS_THAN, GREATER_THAN, EQUAL, BETWEEN }

        private final b comparisonType;
        private final String value;
        private final String min;
        private final String max;

        public d(b comparisonType, String value, String min, String max) {
            this.comparisonType = comparisonType;
            this.value = value;
            this.min = min;
            this.max = max;
        }

        public b I() {
            return comparisonType == null ? b.UNKNOWN_COMPARISON_TYPE : comparisonType;
        }

        public boolean P() {
            return comparisonType != null;
        }

        public String L() {
            return value == null ? "" : value;
        }

        public boolean Q() {
            return value != null;
        }

        public String N() {
            return min == null ? "" : min;
        }

        public boolean S() {
            return min != null;
        }

        public String M() {
            return max == null ? "" : max;
        }

        public boolean T() {
            return max != null;
        }
    }

    public static final class f {
        public enum a_2 { UNKNOWN_MATCH_TYPE, REGEXP, BEGINS_WITH, ENDS_WITH, PARTIAL, EXACT, IN_LIST }

        private final a_2 matchType;
        private final String expression;
        private final boolean caseSensitive;
        private final List<String> expressionList;

        public f(a_2 matchType, String expression, boolean caseSensitive, List<String> expressionList) {
            this.matchType = matchType;
            this.expression = expression;
            this.caseSensitive = caseSensitive;
            this.expressionList = expressionList == null ? Collections.<String>emptyList() : expressionList;
        }

        public a_2 I() {
            return matchType == null ? a_2.UNKNOWN_MATCH_TYPE : matchType;
        }

        public boolean Q() {
            return matchType != null;
        }

        public String L() {
            return expression == null ? "" : expression;
        }

        public boolean P() {
            return expression != null;
        }

        public boolean N() {
            return caseSensitive;
        }

        /**
         * Returns the constructor's list itself, so later changes to that list show here; a built
         * proto's repeated field cannot be changed.
         */
        public List<String> M() {
            return expressionList;
        }

        public int m() {
            return expressionList.size();
        }
    }
}
