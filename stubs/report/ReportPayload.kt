// Stand-in for a Firebase Crashlytics report (not served; the app sends no crash reports).
package report

class ReportPayload(val sessionId: String, val body: String)
