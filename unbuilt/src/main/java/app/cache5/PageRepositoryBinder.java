package app.cache5;

import A2.I_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * Maps PageEntity to eight columns: pageId, url, title, localPath, mimeType, encoding, etag,
 * status. Parameters 1–8 match cursor columns 0–7, and changing the order on one side requires the
 * same change on the other.
 */
public final class PageRepositoryBinder extends fd.a_2 {
    @Override  // fd.a_2
    public final void c(I_2 writer, Object object) {
        // Bindings are cleared first so null string fields bind as SQL NULL rather than the
        // previous entity's values.
        PageEntity bindings = (PageEntity)object;
        ((SQLiteStatement)writer.a).clearBindings();
        String pageId = bindings.pageId;
        if(pageId != null) {
            writer.k(1, pageId);
        }

        String url = bindings.url;
        if(url != null) {
            writer.k(2, url);
        }

        String title = bindings.title;
        if(title != null) {
            writer.k(3, title);
        }

        String localPath = bindings.localPath;
        if(localPath != null) {
            writer.k(4, localPath);
        }

        String mimeType = bindings.mimeType;
        if(mimeType != null) {
            writer.k(5, mimeType);
        }

        String encoding = bindings.encoding;
        if(encoding != null) {
            writer.k(6, encoding);
        }

        String etag = bindings.etag;
        if(etag != null) {
            writer.k(7, etag);
        }

        // status is a primitive and is always bound, so it is never written as NULL.
        writer.h(8, bindings.status);
    }

    @Override  // fd.a_2
    public final void d(SQLiteStatement statement, Object object) {
        // Must stay in step with c: same parameter order, and status always bound.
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
    public final String g(Object object) {
        PageEntity pageEntity = (PageEntity)object;
        // pageId is the key. A null entity yields a null key, but q below has no null check.
        return pageEntity == null ? null : pageEntity.pageId;
    }

    @Override  // fd.a_2
    public final Object m(Cursor cursor) {
        PageEntity pageEntity = new PageEntity();
        pageEntity.pageId = cursor.isNull(0) ? null : cursor.getString(0);
        pageEntity.url = cursor.isNull(1) ? null : cursor.getString(1);
        pageEntity.title = cursor.isNull(2) ? null : cursor.getString(2);
        pageEntity.localPath = cursor.isNull(3) ? null : cursor.getString(3);
        pageEntity.mimeType = cursor.isNull(4) ? null : cursor.getString(4);
        pageEntity.encoding = cursor.isNull(5) ? null : cursor.getString(5);
        pageEntity.etag = !cursor.isNull(6) ? cursor.getString(6) : null;
        // Read without a null check, so status has no null state on load.
        pageEntity.status = cursor.getInt(7);
        return pageEntity;
    }

    @Override  // fd.a_2
    public final String n(Cursor cursor) {
        // Column 0 holds pageId.
        return cursor.isNull(0) ? null : cursor.getString(0);
    }

    @Override  // fd.a_2
    public final String q(Object obj) {
        return ((PageEntity)obj).pageId;
    }

    public PageRepositoryBinder(id.a_2 config) {
        super(config);
    }
}
