/*
 * Holds one Context and builds the app-wide collaborators from it. Each call to dataRepository,
 * preferences or poiDataSource constructs a new object, so callers get separate instances that
 * share the same Context rather than one shared ApiService, UserStorage or PoiDao.
 */
package app.component;

import android.content.Context;

import com.sysavex.tianshui.base.BaseSingleActivity2;
import com.sysavex.tianshui.base.NormalActivity;
import com.sysavex.tianshui.db.PoiDao;

import app.api.ApiService;
import storage.UserStorage;

/**
 * Application-level component: the shared dependencies every ActivityComponentImpl reads through
 * its appModule field.
 */
public class ApplicationComponent {
    private final Context context;

    public ApplicationComponent(Context context) {
        this.context = context;
    }

    public Context context() {
        return context;
    }

    public ApiService dataRepository() {
        return new ApiService(context);
    }

    public UserStorage preferences() {
        return new UserStorage(context);
    }

    public PoiDao poiDataSource() {
        return new PoiDao(context);
    }

    public void inject(NormalActivity activity) {
    }

    public void inject(BaseSingleActivity2 activity) {
    }
}
