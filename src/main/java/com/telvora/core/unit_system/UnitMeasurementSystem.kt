/*
 * Pairs each unit system with a weight label and a multiplier applied to kilogram values, e.g. 10
 * kg × 2.204623 ≈ 22.05 lbs.
 */
package com.telvora.core.unit_system

enum class UnitMeasurementSystem(val weightLabel: String, val weightConversion: Double){
    Imperial(weightLabel = "lbs", weightConversion = 2.204623), Metric(
        weightLabel = "kg", weightConversion = 1.0
    )
}
