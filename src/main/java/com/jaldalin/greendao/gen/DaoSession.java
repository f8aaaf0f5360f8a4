/*
 * Gives each session its own copy of the five DAO configs and one DAO per entity type. The
 * constructor clones each config from the map that DaoMaster built, then attaches an identity
 * scope of the requested type to the copy. It builds each DAO from its config and this session,
 * and registers it under its entity class so the inherited generic entity methods can find it. The
 * getters return the DAOs created once here.
 */
package com.jaldalin.greendao.gen;

import com.jaldalin.smweather.bean.badge.Badge;
import com.jaldalin.smweather.bean.my.AccountInfo;
import com.jaldalin.smweather.bean.my.CheckBean;
import com.jaldalin.smweather.bean.my.SkinBean;
import com.jaldalin.smweather.bean.my.TaskInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Held per session; each carries this session's identity scope for one table.
     */
    private final DaoConfig badgeDaoConfig;
    private final DaoConfig checkBeanDaoConfig;
    private final DaoConfig accountInfoDaoConfig;
    private final DaoConfig skinBeanDaoConfig;
    private final DaoConfig taskInfoDaoConfig;

    private final BadgeDao badgeDao;
    private final CheckBeanDao checkBeanDao;
    private final AccountInfoDao accountInfoDao;
    private final SkinBeanDao skinBeanDao;
    private final TaskInfoDao taskInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map belongs to the DaoMaster and is shared by every session it creates, so the
        // config is cloned before a scope is attached to it. If BadgeDao had no entry, get would
        // return null and this line would throw NullPointerException.
        badgeDaoConfig = daoConfigMap.get(BadgeDao.class).clone();
        badgeDaoConfig.initIdentityScope(type);

        checkBeanDaoConfig = daoConfigMap.get(CheckBeanDao.class).clone();
        checkBeanDaoConfig.initIdentityScope(type);

        accountInfoDaoConfig = daoConfigMap.get(AccountInfoDao.class).clone();
        accountInfoDaoConfig.initIdentityScope(type);

        skinBeanDaoConfig = daoConfigMap.get(SkinBeanDao.class).clone();
        skinBeanDaoConfig.initIdentityScope(type);

        taskInfoDaoConfig = daoConfigMap.get(TaskInfoDao.class).clone();
        taskInfoDaoConfig.initIdentityScope(type);

        // Each DAO gets this session as well as its config, which ties the DAO to this session's
        // cloned scope.
        badgeDao = new BadgeDao(badgeDaoConfig, this);
        checkBeanDao = new CheckBeanDao(checkBeanDaoConfig, this);
        accountInfoDao = new AccountInfoDao(accountInfoDaoConfig, this);
        skinBeanDao = new SkinBeanDao(skinBeanDaoConfig, this);
        taskInfoDao = new TaskInfoDao(taskInfoDaoConfig, this);

        // Registering by entity class lets the session's generic insert, load and delete calls
        // choose the DAO from the entity's type.
        registerDao(Badge.class, badgeDao);
        registerDao(CheckBean.class, checkBeanDao);
        registerDao(AccountInfo.class, accountInfoDao);
        registerDao(SkinBean.class, skinBeanDao);
        registerDao(TaskInfo.class, taskInfoDao);
    }

    public BadgeDao getBadgeDao() {
        return badgeDao;
    }

    public CheckBeanDao getCheckBeanDao() {
        return checkBeanDao;
    }

    public AccountInfoDao getAccountInfoDao() {
        return accountInfoDao;
    }

    public SkinBeanDao getSkinBeanDao() {
        return skinBeanDao;
    }

    public TaskInfoDao getTaskInfoDao() {
        return taskInfoDao;
    }
}
