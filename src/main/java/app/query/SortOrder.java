package app.query;

/** A query's sort column and direction (MapperFunction(7) renders it as "column asc|desc"). */
public final class SortOrder {
    public final String column;
    public final boolean ascending;

    public SortOrder(String column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }
}
