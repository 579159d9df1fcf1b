package app.model;

public class TitleType {

    @c.d.d.t.b("title")
    public String title;
    @c.d.d.t.b("type")
    public String type;
}
