// Stands in for the ads library's (androidx.privacysandbox.ads.adservices, not served here)
// measurement requests that PrivacySandboxMeasurement takes: DeletionRequest,
// WebSourceRegistrationRequest and WebTriggerRegistrationRequest. No member of them is read.
package measurement

class DeletionParams

class WebSourceRegistration

class WebTriggerRegistration
