/*
 * Works out a default on/off flag once, at construction, and keeps it in a final field. Sources
 * are checked in order: a boolean stored under a fixed key in a preferences file named from the
 * given key, then a manifest meta-data boolean with the same name, then true.
 */
package app.firebase;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;


public final class DataCollectionFlag
{
  public final boolean dataCollectionDefaultEnabled;
  
  public DataCollectionFlag(Context context, String persistenceKey)
  {
    // Device-protected storage can be read before the user first unlocks the device after boot.
    Context deviceContext = ContextCompat.createDeviceProtectedStorageContext(context);
    SharedPreferences preferences = deviceContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
    // Starts as true and stays true when neither source has the key or the package lookup throws
    // NameNotFoundException.
    boolean enabled = true;
    if (preferences.contains("firebase_data_collection_default_enabled"))
    {
      enabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
    }
    else
    {
      // Fall back to the manifest meta-data when no stored preference exists
      try
      {
        PackageManager packageManager = deviceContext.getPackageManager();
        if (packageManager != null)
        {
          // 128 is PackageManager.GET_META_DATA; without that flag metaData is not filled in.
          ApplicationInfo applicationInfo = packageManager.getApplicationInfo(deviceContext.getPackageName(), 128);
          if (applicationInfo != null)
          {
            BaseBundle metaData = applicationInfo.metaData;
            if ((metaData != null) && (metaData.containsKey("firebase_data_collection_default_enabled")))
            {
              enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
          }
        }
      }
      catch (PackageManager.NameNotFoundException e)
      {
      }
    }
    dataCollectionDefaultEnabled = enabled;
  }
}
