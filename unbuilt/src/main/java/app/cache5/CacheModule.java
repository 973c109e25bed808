package app.cache5;

import app.cleaner.CleanRecord;
import app.module.BaseModule;

import java.util.HashMap;

/**
 * Registers the same two binders that ensureInitialized builds, keyed by entity class: PageEntity
 * maps to the repository, and CleanRecord maps to the access record binder.
 */
public final class CacheModule extends BaseModule {
    public final PageRepositoryBinder repository;

    public CacheModule(HashMap binders) {
        super(5);

        Object repoFactory = binders.get(PageRepositoryBinder.class);
        id.a_2 pageRepoFactoryRef = (id.a_2) repoFactory;
        id.a_2 pageRepoFactory = new id.a_2(pageRepoFactoryRef);
        pageRepoFactory.a();
        id.a_2 accessFactory = (id.a_2) binders.get(PageAccessRecordBinder.class);
        accessFactory = new id.a_2(accessFactory);
        accessFactory.a();

        this.repository = new PageRepositoryBinder(pageRepoFactory);
        PageAccessRecordBinder binder = new PageAccessRecordBinder(accessFactory);
        Class repoClass = PageEntity.class;
        Object repoInstance = this.repository;
        ((HashMap) registry).put(repoClass, repoInstance);
        ((HashMap) registry).put(CleanRecord.class, binder);
    }
}
