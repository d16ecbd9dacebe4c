package unnamed;

/**
 * Builds the font provider's query text for one family, e.g. "name=Lobster".
 */
public class FontQuery {
    public final String family;

    public FontQuery(String family) {
        this.family = family;
    }

    public String build() {
        return "name=" + family;
    }
}
