/*
 * Publishes, for each default measurement type, the session's newest health record of that type.
 */
package life.ongo.android.app.viewmodels

suspend fun SessionSummaryViewModel.loadMeasurementsPresenter(sessionCompleteId: String) {

        // Sorting newest first lets firstOrNull pick the latest record, and types without any
        // record map to null.
        val series = healthDataRepository.seriesFromSessionComplete(sessionCompleteId)
            ?.sortedWith(compareByDescending { it.dateOf })
            ?: emptyList()

        val measurementTypes = healthDataRepository.defaultMeasurementTypes()
            ?: emptyList()

        measurementsLiveData.value =
            measurementTypes.map { measurementType ->
                measurementType to series.firstOrNull { it.type == measurementType.identifier }
            }.toMap()
    }
