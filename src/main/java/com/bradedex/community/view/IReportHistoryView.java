/*
 * Declares no methods, so implementing it adds no obligations. It is a separate type from
 * ReportHistoryView.
 */
package com.bradedex.community.view;

public interface IReportHistoryView {
}
