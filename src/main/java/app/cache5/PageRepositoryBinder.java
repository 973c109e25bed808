/*
 * greenDAO DAO that maps PageEntity objects to the PAGE_ENTITY table with pageId as the string
 * primary key. Seven nullable string fields go to statement parameters 1 to 7 and come back from
 * cursor columns 0 to 6, while status is a primitive int at parameter 8 and column 7. Binding
 * order, cursor positions and Properties ordinals must match. CacheManager.ensureInitialized and
 * CacheModule each build it from a Session-scoped DaoConfig copy.
 */
package app.cache5;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

public final class PageRepositoryBinder extends org.greenrobot.greendao.AbstractDao<Object, Object> {
    @Override  // fd.a_2
    protected final void bindValues(DatabaseStatement writer, Object object) {
        PageEntity bindings = (PageEntity)object;
        // Statements are reused, so bindings are cleared first; parameters left unbound for null
        // strings are stored as NULL.
        writer.clearBindings();
        String pageId = bindings.pageId;
        if(pageId != null) {
            writer.bindString(1, pageId);
        }

        String url = bindings.url;
        if(url != null) {
            writer.bindString(2, url);
        }

        String title = bindings.title;
        if(title != null) {
            writer.bindString(3, title);
        }

        String localPath = bindings.localPath;
        if(localPath != null) {
            writer.bindString(4, localPath);
        }

        String mimeType = bindings.mimeType;
        if(mimeType != null) {
            writer.bindString(5, mimeType);
        }

        String encoding = bindings.encoding;
        if(encoding != null) {
            writer.bindString(6, encoding);
        }

        String etag = bindings.etag;
        if(etag != null) {
            writer.bindString(7, etag);
        }

        // status is a primitive int, so it is always bound, widened to long, and this DAO never
        // writes NULL to that column.
        writer.bindLong(8, bindings.status);
    }

    /**
     * Mirror of the DatabaseStatement overload for a platform SQLiteStatement; both must bind the
     * same fields at the same positions.
     */
    @Override  // fd.a_2
    protected final void bindValues(SQLiteStatement statement, Object object) {
        PageEntity pageEntity = (PageEntity)object;
        statement.clearBindings();
        String pageId = pageEntity.pageId;
        if(pageId != null) {
            statement.bindString(1, pageId);
        }

        String url = pageEntity.url;
        if(url != null) {
            statement.bindString(2, url);
        }

        String title = pageEntity.title;
        if(title != null) {
            statement.bindString(3, title);
        }

        String localPath = pageEntity.localPath;
        if(localPath != null) {
            statement.bindString(4, localPath);
        }

        String mimeType = pageEntity.mimeType;
        if(mimeType != null) {
            statement.bindString(5, mimeType);
        }

        String encoding = pageEntity.encoding;
        if(encoding != null) {
            statement.bindString(6, encoding);
        }

        String etag = pageEntity.etag;
        if(etag != null) {
            statement.bindString(7, etag);
        }

        statement.bindLong(8, pageEntity.status);
    }

    @Override  // fd.a_2
    protected final String getKey(Object object) {
        PageEntity pageEntity = (PageEntity)object;
        // Null-safe: a null entity yields a null key.
        return pageEntity == null ? null : pageEntity.pageId;
    }

    @Override  // fd.a_2
    protected final Object readEntity(Cursor cursor, int offset) {
        PageEntity pageEntity = new PageEntity();
        // Columns are read at fixed positions 0 to 7, not shifted by offset, so the cursor must
        // begin with this table's columns in Properties order.
        pageEntity.pageId = cursor.isNull(0) ? null : cursor.getString(0);
        pageEntity.url = cursor.isNull(1) ? null : cursor.getString(1);
        pageEntity.title = cursor.isNull(2) ? null : cursor.getString(2);
        pageEntity.localPath = cursor.isNull(3) ? null : cursor.getString(3);
        pageEntity.mimeType = cursor.isNull(4) ? null : cursor.getString(4);
        pageEntity.encoding = cursor.isNull(5) ? null : cursor.getString(5);
        pageEntity.etag = !cursor.isNull(6) ? cursor.getString(6) : null;
        // Read with getInt and no null check, matching the always-bound status.
        pageEntity.status = cursor.getInt(7);
        return pageEntity;
    }

    @Override  // fd.a_2
    protected final String readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : cursor.getString(0);
    }

    @Override  // fd.a_2
    protected final String updateKeyAfterInsert(Object obj, long rowId) {
        // The key is pageId, so the SQLite row id is ignored and the existing key is returned.
        return ((PageEntity)obj).pageId;
    }

    public PageRepositoryBinder(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /** greenDAO reads the table and its columns from these. pageId is the key. */
    public static final String TABLENAME = "PAGE_ENTITY";

    public static class Properties {
        public static final Property PageId = new Property(0, String.class, "pageId", true, "PAGE_ID");
        public static final Property Url = new Property(1, String.class, "url", false, "URL");
        public static final Property Title = new Property(2, String.class, "title", false, "TITLE");
        public static final Property LocalPath = new Property(3, String.class, "localPath", false, "LOCAL_PATH");
        public static final Property MimeType = new Property(4, String.class, "mimeType", false, "MIME_TYPE");
        public static final Property Encoding = new Property(5, String.class, "encoding", false, "ENCODING");
        public static final Property Etag = new Property(6, String.class, "etag", false, "ETAG");
        /**
         * int.class matches the primitive status field; the other seven properties are String.
         */
        public static final Property Status = new Property(7, int.class, "status", false, "STATUS");
    }

    @Override
    protected final void readEntity(Cursor cursor, Object entity, int offset) {
        PageEntity page = (PageEntity) entity;
        // Refreshes an existing instance in place by reading a new entity and copying all eight
        // fields into it.
        PageEntity read = (PageEntity) readEntity(cursor, offset);
        page.pageId = read.pageId;
        page.url = read.url;
        page.title = read.title;
        page.localPath = read.localPath;
        page.mimeType = read.mimeType;
        page.encoding = read.encoding;
        page.etag = read.etag;
        page.status = read.status;
    }

    @Override
    protected final boolean hasKey(Object entity) {
        // An entity without a pageId counts as having no key.
        return ((PageEntity) entity).pageId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True makes greenDAO call updateKeyAfterInsert and attach the entity to the identity
        // scope after an insert.
        return true;
    }
}
