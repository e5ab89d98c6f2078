/*
 * Evaluates audience filter conditions. There are numeric comparisons against double, long or
 * string values, and string matches. Each returns true, false, or null when the filter or the
 * input cannot be evaluated. The three numeric entry points convert their input to BigDecimal and
 * share compareNumbers, which gets a different EQUAL tolerance from each. evaluateStringFilter
 * upper-cases the filter's comparand and list for case-insensitive matching, then hands off to
 * matchString. negateBoolean can flip a non-null result and leaves null as null.
 */
package app.measurement;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.n4_2.d;
import com.google.android.gms.internal.measurement.n4_2.f;
import com.google.android.gms.measurement.internal.g0_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class AudienceFilter {
   public int index;
   public String key;
   public Boolean negatedResult;
   public Boolean booleanResult;
   public Long lowerBound;
   public Long upperBound;

   public AudienceFilter(String key, int index) {
      this.key = key;
      this.index = index;
   }

   public abstract int getType();
   public abstract boolean isValid();
   public abstract boolean isNegated();

   /**
    * new BigDecimal(double) throws NumberFormatException for NaN and infinities, so those inputs
    * yield null. The value's ulp becomes the EQUAL tolerance. For 1.0 the ulp is about 2.2e-16, so
    * any value strictly within about 4.4e-16 of the comparand counts as equal.
    */
   public static Boolean evaluateDouble(double value, d comparison) {
      try {
         BigDecimal bigDecimalValue = new BigDecimal(value);
         double ulp = Math.ulp(value);
         return compareNumbers(bigDecimalValue, comparison, ulp);
      } catch (NumberFormatException e) {
         return null;
      }
   }

   /**
    * Longs convert exactly, so a zero tolerance makes EQUAL an exact comparison.
    */
   public static Boolean evaluateLong(long value, d comparison) {
      try {
         BigDecimal bigDecimalValue = new BigDecimal(value);
         double ulp = 0.0;
         return compareNumbers(bigDecimalValue, comparison, ulp);
      } catch (NumberFormatException e) {
         return null;
      }
   }

   @VisibleForTesting
   public static Boolean negateBoolean(Boolean nullableBoolean, boolean negateResults) {
      // Works as exclusive-or on non-null input: true with negation gives false, false with
      // negation gives true, and without negation the value passes through. Null is never flipped.
      return nullableBoolean == null ? null : (nullableBoolean != negateResults ? Boolean.TRUE : Boolean.FALSE);
   }

   /**
    * The string must pass g0_2.i0 before parsing; if it fails, or BigDecimal still rejects it, the
    * result is null. Parsed strings are compared with zero tolerance.
    */
   public static Boolean evaluateString(String value, d comparison) {
      if (!g0_2.i0(value)) {
         return null;
      } else {
         try {
            BigDecimal bigDecimalValue = new BigDecimal(value);
            double ulp = 0.0;
            return compareNumbers(bigDecimalValue, comparison, ulp);
         } catch (NumberFormatException e) {
            return null;
         }
      }
   }

   /**
    * Returns null rather than false whenever the subject is null, or the comparand or list that
    * the match type needs is missing. For case-insensitive non-regex matches only the subject is
    * upper-cased here, so the caller must already have upper-cased compareValue and compareList,
    * as evaluateStringFilter does.
    */
   private static Boolean matchString(String stringValue, f.a_2 matchType, boolean caseSensitive, String compareValue, List<String> compareList, String expression, MeasurementLogger logger) {
      if (stringValue == null) {
         return null;
      } else if (matchType == f.a_2.IN_LIST) {
         if (compareList == null || compareList.isEmpty()) {
            return null;
         }
      } else if (compareValue == null) {
         return null;
      }

      // Locale.ENGLISH keeps upper-casing independent of the device locale. REGEXP is left out
      // because its case handling comes from the pattern flags.
      if (!caseSensitive && matchType != f.a_2.REGEXP) {
         stringValue = stringValue.toUpperCase(Locale.ENGLISH);
      }

      switch(matchType) {
         case BEGINS_WITH:
            return stringValue.startsWith(compareValue);
         case ENDS_WITH:
            return stringValue.endsWith(compareValue);
         case PARTIAL:
            return stringValue.contains(compareValue);
         case EXACT:
            return stringValue.equals(compareValue);
         case IN_LIST:
            if (compareList == null) {
               return null;
            }

            return compareList.contains(stringValue);
         // matches() requires the whole subject to match, not a substring. An expression that
         // fails to compile is logged when a logger is given, and yields null.
         case REGEXP:
            if (expression == null) {
               return null;
            }

            // 66 = CASE_INSENSITIVE | UNICODE_CASE
            int flags = caseSensitive ? 0 : 66;

            try {
               Pattern pattern = Pattern.compile(expression, flags);
               Matcher patternMatcher = pattern.matcher(stringValue);
               return patternMatcher.matches();
            } catch (PatternSyntaxException e) {
               if (logger != null) {
                  logger.warn().logWithOne("Invalid regular expression in REGEXP audience filter. expression", expression);
               }

               return null;
            }
         default:
            return null;
      }
   }

   @VisibleForTesting
   public static Boolean evaluateStringFilter(String value, f filter, MeasurementLogger logger) {
      Preconditions.checkNotNull(filter);
      if (value != null && filter.Q() && filter.I() != f.a_2.UNKNOWN_MATCH_TYPE) {
         if (filter.I() == f.a_2.IN_LIST) {
            if (filter.m() == 0) {
               return null;
            }
         } else if (!filter.P()) {
            return null;
         }

         f.a_2 matchType = filter.I();
         boolean caseSensitive = filter.N();
         String compareValue;
         // Only types compared with string methods get an upper-cased comparand. REGEXP keeps its
         // original text as the pattern, and IN_LIST is matched against the list instead.
         if (!caseSensitive && matchType != f.a_2.REGEXP && matchType != f.a_2.IN_LIST) {
            compareValue = filter.L().toUpperCase(Locale.ENGLISH);
         } else {
            compareValue = filter.L();
         }

         Object resultList;
         if (filter.m() == 0) {
            resultList = null;
         } else {
            resultList = filter.M();
            // A case-insensitive list is copied, upper-cased, into a new unmodifiable list, so
            // ["ab", "Cd"] becomes ["AB", "CD"].
            if (!caseSensitive) {
               ArrayList resultList2 = new ArrayList(((List)resultList).size());
               Iterator patternIterator = ((List)resultList).iterator();

               while(patternIterator.hasNext()) {
                  String item = (String)patternIterator.next();
                  resultList2.add(item.toUpperCase(Locale.ENGLISH));
               }

               resultList = Collections.unmodifiableList(resultList2);
            }
         }

         String expression;
         // For REGEXP the comparand doubles as the pattern expression.
         if (matchType == f.a_2.REGEXP) {
            expression = compareValue;
         } else {
            expression = null;
         }

         return matchString(value, matchType, caseSensitive, compareValue, (List)resultList, expression, logger);
      } else {
         return null;
      }
   }

   @VisibleForTesting
   private static Boolean compareNumbers(BigDecimal value, d comparison, double epsilon) {
      Preconditions.checkNotNull(comparison);
      if (comparison.P() && comparison.I() != d.b.UNKNOWN_COMPARISON_TYPE) {
         if (comparison.I() == d.b.BETWEEN) {
            if (!comparison.T() || !comparison.S()) {
               return null;
            }
         } else if (!comparison.Q()) {
            return null;
         }

         d.b operator = comparison.I();
         BigDecimal compareValue1;
         BigDecimal compareValue2;
         BigDecimal upperValue;
         // BETWEEN fills compareValue2 as the lower bound and upperValue as the upper bound; every
         // other operator fills only compareValue1.
         if (comparison.I() == d.b.BETWEEN) {
            if (g0_2.i0(comparison.N()) && g0_2.i0(comparison.M())) {
               try {
                  compareValue2 = new BigDecimal(comparison.N());
                  upperValue = new BigDecimal(comparison.M());
                  compareValue1 = null;
               } catch (NumberFormatException e) {
                  return null;
               }
            } else {
               return null;
            }
         } else {
            if (!g0_2.i0(comparison.L())) {
               return null;
            }

            try {
               compareValue1 = new BigDecimal(comparison.L());
               compareValue2 = null;
               upperValue = null;
            } catch (NumberFormatException e) {
               return null;
            }
         }

         if (operator != d.b.BETWEEN) {
            if (compareValue1 == null) {
               return null;
            }
         } else if (compareValue2 == null) {
            return null;
         }

         boolean result;
         switch(operator) {
         case LESS_THAN:
            if (compareValue1 == null) {
               break;
            }

            result = value.compareTo(compareValue1) < 0;
            return result;
         case GREATER_THAN:
            if (compareValue1 != null) {
               result = value.compareTo(compareValue1) > 0;
               return result;
            }
            break;
         case EQUAL:
            if (compareValue1 != null) {
               if (epsilon != 0.0) {
                  // doubles count as equal within twice their ulp
                  BigDecimal compareValue3 = (new BigDecimal(epsilon)).multiply(new BigDecimal(2));
                  // Both ends are exclusive: with epsilon 0.5 and comparand 10 the margin is 1, so
                  // only 9 < value < 11 counts as equal.
                  result = value.compareTo(compareValue1.subtract(compareValue3)) > 0 && value.compareTo(compareValue1.add(compareValue3)) < 0;
                  return result;
               } else {
                  result = value.compareTo(compareValue1) == 0;
                  return result;
               }
            }
            break;
         case BETWEEN:
            if (compareValue2 != null) {
               // Both bounds are inclusive: with bounds 1 and 5, the values 1 and 5 both give
               // true.
               result = value.compareTo(compareValue2) >= 0 && value.compareTo(upperValue) <= 0;
               return result;
            }

            return null;
         default:
            return null;
         }

         return null;
      } else {
         return null;
      }
   }
}
