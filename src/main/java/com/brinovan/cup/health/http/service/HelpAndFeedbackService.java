package com.brinovan.cup.health.http.service;

/**
 * Declares no members; its endpoints are listed in HelpAndFeedbackService$HelpAndFeedbackRequest.
 */
public interface HelpAndFeedbackService {
}
