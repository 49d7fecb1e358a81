package garnora.renalphysiologyandskin;

/**
 * One row of a list: its shown title and the link that a tap hands on.
 */
public class Model {
    private final String title;
    private final String link;

    /**
     * Neither argument is checked, so either may be null.
     */
    public Model(String title, String link) {
        this.title = title;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
