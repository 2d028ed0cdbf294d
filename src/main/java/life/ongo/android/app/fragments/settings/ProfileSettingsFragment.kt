/*
 * Edits the signed-in user's profile: the email is shown read-only, and the two editable fields
 * feed a ProfileSettingsViewModel. The save menu item is enabled only while the view model reports
 * changes. Tapping the avatar or the error text opens a document picker, and the chosen image is
 * uploaded by a background worker. Saving calls updateUser, and the observed saving and validator
 * state then either closes the screen or shows a failure toast.
 */
package life.ongo.android.app.fragments.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.AbstractFormInputBinding
import images.AvatarLoader
import life.ongo.android.app.OGApplication
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.viewmodels.ProfileSettingsViewModel
import life.ongo.android.app.workers.OGProfilePhotoWorker
import logging.AppLogHolder

class ProfileSettingsFragment : Fragment(), TextWatcher {
    /**
     * Ties the picker started in choosePhoto to the result handled in onActivityResult.
     */
    val pickImageRequestCode = 1
    lateinit var binding: AbstractFormInputBinding
    internal lateinit var viewModel: ProfileSettingsViewModel

    /**
     * Runs after an edit in either editable field and re-reads both, so the view model holds the
     * current pair. The second input goes to name and the third to phone. invalidateOptionsMenu
     * makes onPrepareOptionsMenu run again, so the save item's enabled state follows the edit.
     */
    override fun afterTextChanged(editable: Editable?) {
        val first_name = binding.secondInput.editText.text.toString()
        val last_name = binding.thirdInput.editText.text.toString()
        viewModel.name = first_name
        viewModel.updateChangedState()
        viewModel.phone = last_name
        viewModel.updateChangedState()
        activity?.invalidateOptionsMenu()
    }

    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) { }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Returns early when the fragment is detached, since the content resolver and WorkManager
        // both need a context.
        val context = context ?: return
        if (requestCode == pickImageRequestCode && resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                return
            }
            val selectedImageUri = intent.data ?: return
            // Size comes from OpenableColumns.SIZE; a null cursor or no size gives 0L.
            val fileSize = context.contentResolver.query(selectedImageUri, null, null, null, null)?.use { cursor ->
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (sizeIndex >= 0 && cursor.moveToFirst()) cursor.getLong(sizeIndex) else null
            } ?: 0L
            Toast.makeText(context, R.string.settings_profile_photo_uploading, Toast.LENGTH_SHORT).show()
            // The upload waits for a network connection. The worker receives the URI as a string
            // and the size in bytes, which is 0 when unknown.
            val worker = OneTimeWorkRequestBuilder<OGProfilePhotoWorker>()
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setInputData(workDataOf("imageUri" to selectedImageUri.toString(), "imageFileSize" to fileSize))
                    .build()
            WorkManager.getInstance(context).enqueue(worker)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_settings_profile, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        viewModel = OGApplication.ogComponent.syncProfileFactory.get() as ProfileSettingsViewModel
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_profile, group, false)
        val currentUser = AuthUtil.currentUser
        val clickListener = View.OnClickListener {
            choosePhoto()
        }
        binding.iconView.run {
            AvatarLoader.loadAvatar(this, currentUser?.avatarUrlWithFallback)
            clipToOutline = true
            setOnClickListener(clickListener)
        }
        binding.errorText.setOnClickListener(clickListener)
        val first_name = currentUser?.firstName
        val last_name = currentUser?.lastName
        viewModel.originalName = first_name
        viewModel.originalPhone = last_name
        binding.firstInput.run {
            editText.isEnabled = false
            editText.setText(currentUser?.email, TextView.BufferType.NORMAL)
        }
        // setText runs before the listener is added, so filling in the current values does not
        // call afterTextChanged.
        binding.secondInput.editText.run {
            setText(first_name, TextView.BufferType.EDITABLE)
            addTextChangedListener(this@ProfileSettingsFragment)
        }
        binding.thirdInput.editText.run {
            setText(last_name, TextView.BufferType.EDITABLE)
            addTextChangedListener(this@ProfileSettingsFragment)
        }
        // Once saving ends, the screen closes by going back, but only if the view model marks a
        // completed save and the host is an AppCompatActivity.
        viewModel.isSaving.observe(viewLifecycleOwner, Observer { isSaving ->
            if (!isSaving) {
                if (activity is AppCompatActivity) {
                    if (viewModel.hasSaved) {
                        activity?.onBackPressed()
                    }
                }
            }
        })
        // Only an explicit false shows the failure toast; null and true are ignored.
        viewModel.validator.observe(viewLifecycleOwner, Observer { saved ->
            if (saved == false) Toast.makeText(context, R.string.settings_profile_change_failure, Toast.LENGTH_SHORT).show()
        })
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The enabled check stops a save from running when nothing has changed.
            item.itemId == R.id.settingsProfileSave && item.isEnabled -> {
                viewModel.updateUser()
                return true
            }
        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        try {
            // Assumes the save action is the first menu item. Any exception, such as from an empty
            // menu, is reported instead of thrown.
            menu.getItem(0).isEnabled = viewModel.hasChanges
        } catch (e: Exception) {
            AppLogHolder.ErrorReporter.e()
        }
    }

    private fun choosePhoto() {
        val photoPickerIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        startActivityForResult(photoPickerIntent, pickImageRequestCode)
    }
}
