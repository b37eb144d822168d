// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2.RxPermissions), written from the app's calls:
// new RxPermissions(Activity) and request(String...) -> Observable<Boolean>. The Observable emits true when
// every permission is granted. Permissions already granted are answered at once from the platform; missing
// ones are asked for through a headless platform Fragment, and the answer is read back from the platform
// once the user has replied.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissionsStandIn";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                List<String> missing = missing(activity, permissions);
                // Below API 23, this stub emits false when the platform check reports a permission
                // as not granted, such as one missing from the manifest. RxPermissions treats
                // every permission as granted before Marshmallow and emits true.
                if (missing.isEmpty() || Build.VERSION.SDK_INT < 23) {
                    emitter.onNext(missing.isEmpty());
                    emitter.onComplete();
                    return;
                }
                requestFragment().ask(missing.toArray(new String[0]), permissions, emitter);
            }
        });
    }

    static List<String> missing(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        return missing;
    }

    private RequestFragment requestFragment() {
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /** Invisible fragment that owns the platform permission dialog and its result. */
    public static class RequestFragment extends Fragment {

        private final SparseArray<Pending> pending = new SparseArray<>();
        private int nextCode = 1;

        public RequestFragment() {
            setRetainInstance(true);
        }

        void ask(String[] missing, String[] all, ObservableEmitter<Boolean> emitter) {
            int code = nextCode++ & 0xff;
            pending.put(code, new Pending(all, emitter));
            requestPermissions(missing, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Pending p = pending.get(requestCode);
            if (p == null) return;
            pending.remove(requestCode);
            if (p.emitter.isDisposed()) return;
            p.emitter.onNext(missing(getActivity(), p.permissions).isEmpty());
            p.emitter.onComplete();
        }

        private static final class Pending {
            final String[] permissions;
            final ObservableEmitter<Boolean> emitter;

            Pending(String[] permissions, ObservableEmitter<Boolean> emitter) {
                this.permissions = permissions;
                this.emitter = emitter;
            }
        }
    }
}
