/*
 * Joins text, the number and text2 with no separators, so ("Done ", 3, " files") gives "Done 3
 * files".
 */
package app.route;

public final class TextJoiner {
    public static StringBuilder concatParts(String text, long finished, String text2) {
        StringBuilder text1 = new StringBuilder();
        final StringBuilder stringBuilder = text1.append(text)
                .append(finished)
                .append(text2);
        return stringBuilder;
    }
}
