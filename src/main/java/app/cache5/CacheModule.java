/*
 * Builds the DAO pair for one module from a map that must hold a DaoConfig under each binder
 * class. Each config is copied and given a Session identity scope, then the resulting
 * PageRepositoryBinder and PageAccessRecordBinder are registered in the inherited registry, keyed
 * by their entity classes PageEntity and CleanRecord.
 */
package app.cache5;

import app.cleaner.CleanRecord;
import app.module.BaseModule;

import java.util.HashMap;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public final class CacheModule extends BaseModule {
    public final PageRepositoryBinder repository;

    public CacheModule(HashMap binders) {
        super(5);

        Object repoFactory = binders.get(PageRepositoryBinder.class);
        DaoConfig pageRepoFactoryRef = (DaoConfig) repoFactory;
        // The identity scope is set on the copy, so the config object held by the caller's map is
        // not modified here.
        DaoConfig pageRepoFactory = new DaoConfig(pageRepoFactoryRef);
        pageRepoFactory.initIdentityScope(IdentityScopeType.Session);
        DaoConfig accessFactory = (DaoConfig) binders.get(PageAccessRecordBinder.class);
        accessFactory = new DaoConfig(accessFactory);
        accessFactory.initIdentityScope(IdentityScopeType.Session);

        this.repository = new PageRepositoryBinder(pageRepoFactory);
        PageAccessRecordBinder binder = new PageAccessRecordBinder(accessFactory);
        Class repoClass = PageEntity.class;
        // Registry keys are entity classes, not DAO classes, so lookups by PageEntity or
        // CleanRecord find the matching DAO.
        Object repoInstance = this.repository;
        ((HashMap) registry).put(repoClass, repoInstance);
        ((HashMap) registry).put(CleanRecord.class, binder);
    }
}
