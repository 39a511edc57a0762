/*
 * Hooks that BaseActivity and BaseFragment call from their lifecycle methods.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

public interface BaseUi {

    View createContentView();

    void initPresenter(Bundle bundle);

    void initData(Bundle bundle);

}
