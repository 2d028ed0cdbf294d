/*
 * A single shared PaymentException instance that carries the payments_error_unavailable string
 * resource.
 */
package life.ongo.android.app.managers

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

object UnavailablePaymentException : PaymentException(R.string.payments_error_unavailable)
