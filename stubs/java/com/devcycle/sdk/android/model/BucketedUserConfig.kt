// Stand-in for the DevCycle feature-flag SDK's bucketed user configuration (not served here); nothing reads it.
package com.devcycle.sdk.android.model

class BucketedUserConfig
