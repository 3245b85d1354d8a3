/*
 * Lists the files in the received-apps folder named in PrefUtils and lets the user install each
 * APK. getReceivedAppList builds one Application per file, reading the icon from the archive
 * through PackageManager. AppAdapter shows each entry's name, size and icon and sends an install
 * intent when that row's button is tapped. The list is built once in onCreate, so files that
 * arrive later appear only when the screen is opened again.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.Application;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.PrefUtils;

public class Installation extends AppCompatActivity {
    RecyclerView recyclerView;
    PrefUtils prefs;
    AppAdapter adapter;
    /**
     * Replaced in onCreate by getReceivedAppList's result before the adapter is built.
     */
    List<Application> receivedAppList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_installation);
        recyclerView = findViewById(R.id.appList);
        prefs = new PrefUtils(this);
        receivedAppList = getReceivedAppList();
        adapter = new AppAdapter(receivedAppList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
    /**
     * Every file in the folder becomes an entry, not only APKs. A non-APK file, or an APK that
     * PackageManager cannot parse, still gets its path but keeps a null name and icon. If the
     * folder is missing or unreadable, listFiles returns null and the list is empty.
     */
    List<Application> getReceivedAppList(){
        List<Application> receivedappsList = new ArrayList<>();
        Application application;
        String appsFolder = prefs.getApplicationFolderPath();
        File appsFolderSet = new File(appsFolder);
        File[] appFiles = appsFolderSet.listFiles();
        if (appFiles != null && appFiles.length > 0){
            for(File appFile : appFiles){
                application = new Application();
                Drawable appIcon = null;
                String appilename = null;
                String filePath = new File(appFile.getPath()).getPath();
                // endsWith is case-sensitive, so only names ending in lower-case .apk are parsed.
                if (filePath.endsWith(".apk")){

                    PackageManager pm = getPackageManager();
                    PackageInfo packageinfo = pm.getPackageArchiveInfo(appFile.getPath(),
                            PackageManager.GET_ACTIVITIES);

                    if (packageinfo != null){
                        ApplicationInfo appinfo = packageinfo.applicationInfo;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
                            // Pointing sourceDir and publicSourceDir at the archive lets loadIcon
                            // read the icon from a file that is not installed.
                            appinfo.sourceDir = filePath;
                            appinfo.publicSourceDir = filePath;
                        }
                        appIcon = appinfo.loadIcon(pm);
                        // The name shown is the file name, not the app's label.
                        appilename = appFile.getName();
                    }
                }
                application.setAppname(appilename);
                application.setPath(appFile.getAbsolutePath());
                application.setIcon(appIcon);
                receivedappsList.add(application);
            }
        }
        return receivedappsList;
    }
    class AppAdapter extends RecyclerView.Adapter<AppAdapter.MyViewHolder>{
        List<Application> appList;

        public AppAdapter(List<Application> appList) {
            this.appList = appList;
        }

        @NonNull
        @Override
        public AppAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.received_app_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AppAdapter.MyViewHolder holder, final int position) {
            holder.appName.setText(appList.get(position).getAppname());
            // The size is the file's current length on disk, formatted by HelperClass; a file that
            // has since been deleted shows length 0.
            holder.appSize.setText(HelperClass.getFileSizeIntoProperString(new File(appList.get(position).getPath()).length()));
            holder.appicon.setImageDrawable(appList.get(position).getIcon());
            try {
                // Glide shows the APK's own icon, and ic_apps while loading or when the entry has
                // none. Load errors are only logged.
                Glide.with(Installation.this)
                        .load(appList.get(position).getIcon())
                        .placeholder(R.drawable.ic_apps)
                        .centerCrop()
                        .into(holder.appicon);

            }catch (Exception e){
                e.printStackTrace();
            }

            // The listener keeps the position captured at bind time.
            holder.btn_install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File apkFile = new File(appList.get(position).getPath());
                    install_apk(apkFile);
                }
            });

        }

        @Override
        public int getItemCount() {
            return appList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView appName, appSize;
            ImageView appicon;
            Button btn_install;
            MyViewHolder(View itemView) {
                super(itemView);
                appicon = itemView.findViewById(R.id.app_icon);
                appName = itemView.findViewById(R.id.app_name);
                appSize = itemView.findViewById(R.id.app_size);
                btn_install = itemView.findViewById(R.id.installation);
            }
        }

        private void install_apk(File downloadedFile) {
            try {
                // If the file no longer exists, nothing happens and no message is shown.
                if (downloadedFile.exists()) {
                    try {
                        File file = new File(downloadedFile.getAbsolutePath());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName(), file);
                            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                            intent.setData(uri);
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(intent);
                        } else {
                            // Older releases open the plain file URI with the APK MIME type in a
                            // new task.
                            Uri _uri = Uri.fromFile(file);
                            Intent _intent = new Intent(Intent.ACTION_VIEW);
                            _intent.setDataAndType(_uri, "application/vnd.android.package-archive");
                            _intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(_intent);
                        }
                    } catch (Exception e) {
                        // Failures such as no installer activity, or a path the FileProvider does
                        // not cover, end up here and are reported with a toast.
                        e.printStackTrace();
                        Toast.makeText(Installation.this, "Couldn't find activity install this application", Toast.LENGTH_LONG).show();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
