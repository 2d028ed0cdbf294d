// Stand-in for kohii's volume setting (not served here): whether the sound is muted, and its level.
package kohii.v1.media

class VolumeInfo(val mute: Boolean, val volume: Float)
