// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): asks Android for runtime permissions
// and emits one Permission per name. A permission already granted is answered at once; the others
// are requested from the user through a headless fragment, and answered when the user decides.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * This method emits one Permission per name: first the names already granted, then the rest as
     * the fragment reports them. The library's request emits a single Boolean that is true only if
     * every permission is granted. Its requestEach is the call that emits Permission objects.
     */
    public Observable<Permission> request(String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> unrequested = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                answers.add(Observable.just(new Permission(name, true, false)));
            } else {
                unrequested.add(name);
            }
        }
        if (!unrequested.isEmpty()) {
            PermissionsFragment fragment = fragment();
            PublishSubject<Permission> subject = PublishSubject.create();
            fragment.pending.add(subject);
            answers.add(subject.take(unrequested.size()));
            fragment.requestPermissions(unrequested.toArray(new String[0]), fragment.pending.size());
        }
        return Observable.concat(answers);
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Receives the user's answers; request code n belongs to the n-th pending subject.
     */
    public static class PermissionsFragment extends Fragment {

        final List<PublishSubject<Permission>> pending = new ArrayList<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PublishSubject<Permission> subject = pending.get(requestCode - 1);
            for (int i = 0; i < permissions.length; i++) {
                subject.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED,
                        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])));
            }
        }
    }
}
