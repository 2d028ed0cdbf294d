package life.ongo.android.app.fragments.subscription

import app.ui.databinding.AccountSetupBinding

/*
 * The cancellation survey's views under their ids' names. Its binding's base (AccountSetupBinding)
 * holds them under general names; SubscriptionCancellationSurveyBinding says which view goes where.
 */
val AccountSetupBinding.subscriptionCancellationSurveyStepIndicator get() = progressIndicator!!
val AccountSetupBinding.subscriptionCancellationSurveySubtitle get() = subtitleText!!
val AccountSetupBinding.subscriptionCancellationSurveyWarning get() = footerText!!
val AccountSetupBinding.subscriptionCancellationSurveyRecyclerView get() = optionsList
val AccountSetupBinding.subscriptionCancellationSurveyEditText get() = nameInput
val AccountSetupBinding.subscriptionCancellationSurveyStepsContainer get() = stepContainer!!
val AccountSetupBinding.subscriptionCancellationSurveyCTA get() = nextButton
val AccountSetupBinding.subscriptionCancellationSurveyDontCancel get() = backButton
